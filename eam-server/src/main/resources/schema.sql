CREATE TABLE IF NOT EXISTS pcs_ucc_user (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(64),
    nickname VARCHAR(64),
    phone VARCHAR(32),
    email VARCHAR(128),
    avatar VARCHAR(255),
    password VARCHAR(64),
    status INT,
    dir_id VARCHAR(64)
);
