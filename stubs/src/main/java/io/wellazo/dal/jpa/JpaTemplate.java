package io.wellazo.dal.jpa;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stand-in for the maker's data access template: JDBC over the application's DataSource.
 */
public class JpaTemplate {

    private final JdbcTemplate jdbcTemplate;

    public JpaTemplate(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }
}
