/*
 * Resolves a login account to a user id by querying pcs_ucc_user through the JDBC template. The
 * account's shape picks the column it is compared against: phone, email or name. Only rows with
 * status 1 in the given directory count, and the password is digested before it is compared. When
 * no row matches, a second query without the password tells a wrong password apart from an unknown
 * account, and both cases raise ApplicationException 40000.
 */
package io.wellazo.eam.passport.user.dao;

import com.alibaba.fastjson.JSON;

import io.wellazo.core.exception.ApplicationException;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.eam.passport.user.model.UserPassport;
import io.wellazo.user.common.PasswordEncode;
import io.wellazo.user.user.model.User;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class UserPassportDao {
    private static Logger logger = LoggerFactory.getLogger(UserPassportDao.class);

    /**
     * Eleven digits, where the first is 1 and the second is 3 to 9, for example 13812345678.
     */
    Pattern phoneRegEx  = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A loose check that accepts any text with an @ and at least one character on each side, for
     * example a@b.
     */
    Pattern emailRegEx = Pattern.compile("^(.+)@(.+)$");

    @Autowired
    JpaTemplate jpaTemplate;

    public String login(UserPassport passport) {
        String password = passport.getPassword();
        String md5Password = PasswordEncode.digestPassword(password);
        String sql = "SELECT * FROM pcs_ucc_user WHERE";
        boolean isPhoneMatched = this.phoneRegEx.matcher(passport.getAccount()).matches();
        boolean isEmailMatched = this.emailRegEx.matcher(passport.getAccount()).matches();

        // Phone is tested first and email second, and any other account falls through to a
        // comparison with the name column.
        if (isPhoneMatched) {
            sql += " (phone = ?)";
        } else if (isEmailMatched) {
            sql += " (email = ?)";
        }else{
            sql += " (name = ?)";
        }

        sql += " AND status = 1 AND dir_id= ?";
        // The password clause goes last so the parameters bind as account, dirId, password, and
        // sql without it is kept for the fallback lookup.
        String passwordSql = sql + " AND password=?";

        List<Map<String, Object>> list = this.jpaTemplate.getJdbcTemplate().queryForList(passwordSql, passport.getAccount(), passport.getDirId(), md5Password);
        if(list.size() == 0){
            // This runs only when the credential query found nothing, so a hit here means the
            // account exists but the password is wrong.
            List<Map<String, Object>> account = this.jpaTemplate.getJdbcTemplate().queryForList(sql, passport.getAccount(), passport.getDirId());
            if(account.size() > 0){
                throw new ApplicationException(40000, "密码不正确");
            }
            throw new ApplicationException(40000, "账号不存在");
        }
        // Only the first matching row is used, and it is round-tripped through JSON so its columns
        // bind to User fields.
        User user= JSON.parseObject(JSON.toJSONString(list.get(0)), User.class);
        return user.getId();
    }
}
