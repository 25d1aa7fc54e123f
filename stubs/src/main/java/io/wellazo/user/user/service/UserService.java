package io.wellazo.user.user.service;

import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.user.user.model.User;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * Stand-in for the maker's user service: reads users from the pcs_ucc_user table.
 */
public class UserService {

    private final JpaTemplate jpaTemplate;

    public UserService(JpaTemplate jpaTemplate) {
        this.jpaTemplate = jpaTemplate;
    }

    /**
     * The user of this id, or null when there is none.
     */
    public User findUser(String id) {
        return jpaTemplate.getJdbcTemplate().query("SELECT * FROM pcs_ucc_user WHERE id = ?",
                new BeanPropertyRowMapper<>(User.class), id).stream().findFirst().orElse(null);
    }
}
