/*
 * Runs the example as the server on a random port with an in-memory MySQL-mode H2 database and
 * drives it over HTTP and WebSocket. The user u1 is upserted before each test, so the tests can
 * run in any order against the one shared context. They cover passport login, validation and
 * logout, login errors, how the authenticator picks a login type by the ticket's ending, the
 * AuthorFilter guard, the auth config reply and pushes to connected devices.
 */
package io.wellazo.eam.example;

import static io.wellazo.eam.example.Calls.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.socket.TextMessage;

/**
 * The example started as the server: its jobs over HTTP and the WebSocket.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:server;MODE=MySQL;DATABASE_TO_LOWER=TRUE")
class ServerTest {

    @LocalServerPort
    int port;

    @Autowired
    JdbcTemplate jdbc;

    String url(String path) {
        return "http://localhost:" + port + path;
    }

    @BeforeEach
    void user() {
        addUser(jdbc);
    }

    @Test
    void passportLoginValidLogout() {
        // The phone number, the email and the user name each log in the same user with the same
        // password.
        for (String account : new String[]{"13800000001", "alice@example.com", "alice"}) {
            String ticket = login(url("/eam/passport/login"), account, "secret1");
            // Tickets from this login end in 21, the ending the authenticator reads as this login
            // type.
            assertTrue(ticket.endsWith("21"));
            Map<String, Object> valid = data(post(url("/eam/passport/valid?ticket=" + ticket), ticket, null));
            assertEquals(ticket, valid.get("ticket"));
            assertEquals("u1", valid.get("userId"));
            assertEquals("alice@example.com", valid.get("email"));
            assertEquals("Ali", valid.get("nickname"));
            post(url("/eam/passport/logout?ticket=" + ticket), ticket, null);
            // After logout the same ticket is refused, and the message quotes it.
            assertEquals("ticket invalid，ticket:" + ticket + ".", post(url("/eam/passport/valid?ticket=" + ticket), ticket, null).get("message"));
        }
    }

    @Test
    void loginErrors() {
        assertEquals("密码不正确", post(url("/eam/passport/login"), null, Map.of("account", "alice", "password", "x", "dirId", "1")).get("message"));
        assertEquals("账号不存在", post(url("/eam/passport/login"), null, Map.of("account", "bob", "password", "secret1", "dirId", "1")).get("message"));
        // An empty account gets the null check message rather than 账号不存在, and both login endpoints
        // give the same text.
        assertEquals("phone and email and name must not be null.", post(url("/eam/passport/login"), null, Map.of("account", "", "password", "x")).get("message"));
        assertEquals("phone and email and name must not be null.", post(url("/eam/auth/login"), null, Map.of("account", "", "password", "x")).get("message"));
    }

    @Test
    void authenticatorDispatchesByTicketEnding() {
        String ticket = login(url("/eam/auth/login"), "alice", "secret1");
        assertEquals("u1", data(post(url("/eam/auth/valid?ticketId=" + ticket), ticket, null)).get("userId"));
        // abc99 ends in 99, which no login type answers to, so valid and logout both refuse it;
        // the header carries a real ticket, so the filter lets the call through first.
        assertEquals("ticket invalid,unsupport login type:99", post(url("/eam/auth/valid?ticketId=abc99"), ticket, null).get("message"));
        assertEquals("ticket invalid,unsupport login type:99", post(url("/eam/auth/logout?ticket=abc99"), ticket, null).get("message"));
        post(url("/eam/auth/logout?ticket=" + ticket), ticket, null);
        assertEquals("ticket invalid，ticket:" + ticket + ".", post(url("/eam/auth/valid?ticketId=" + ticket), ticket, null).get("message"));
    }

    @Test
    void authorFilterGuardsRequests() {
        // With no ticket header the filter refuses and names the request path without its query
        // string.
        assertEquals("ticket must not be null，requestURI:/eam/auth/valid.", post(url("/eam/auth/valid?ticketId=x21"), null, null).get("message"));
        // bad21 has the user passport ending but was never issued, so it gets the same message as
        // a logged-out ticket.
        assertEquals("ticket invalid，ticket:bad21.", post(url("/eam/auth/valid?ticketId=x21"), "bad21", null).get("message"));
        // The login still passes without a ticket when the path carries a ;jsessionid parameter.
        assertTrue(login(url("/eam/passport/login;jsessionid=abc"), "alice", "secret1").endsWith("21"));
    }

    @Test
    void authConfig() {
        Map<String, Object> config = data(post(url("/authConfig/getAuthConfig"), null, null));
        // In server mode authType is true and appName is eam-example; authServiceUrl ends in
        // :8080, not the random test port, and authUrl is the same value.
        assertEquals(true, config.get("authType"));
        assertEquals("eam-example", config.get("appName"));
        assertTrue(((String) config.get("authServiceUrl")).endsWith(":8080"));
        assertEquals(config.get("authServiceUrl"), config.get("authUrl"));
    }

    @Test
    void devicesGetTheirOwnPush() throws Exception {
        Device d1 = connect("ws://localhost:" + port + "/ws?deviceId=D1");
        Device d2 = connect("ws://localhost:" + port + "/ws?deviceId=D2");
        // Each device's first frame carries its own id as sid.
        assertTrue(d1.next().contains("\"sid\":\"D1\""));
        assertTrue(d2.next().contains("\"sid\":\"D2\""));
        d1.session().sendMessage(new TextMessage("hi"));
        // A frame the device sends comes back to it as contents.
        assertTrue(d1.next().contains("\"contents\":\"hi\""));

        String ticket = login(url("/eam/auth/login"), "alice", "secret1");
        // The push answers with the device id as data, and the frame carries type login; D2's
        // inbox is checked without waiting and stays empty.
        assertEquals("D1", post(url("/eam/electronAuth/push"), ticket, Map.of("deviceId", "D1", "message", "m1")).get("data"));
        String pushed = d1.next();
        assertTrue(pushed.contains("\"contents\":\"m1\"") && pushed.contains("\"type\":\"login\""));
        assertNull(d2.inbox().poll());

        d1.session().close();
        // The pause gives the server time to see the close before the next push, so D1 counts as
        // offline.
        Thread.sleep(500);
        assertEquals("用户离线D1", post(url("/eam/electronAuth/push"), ticket, Map.of("deviceId", "D1", "message", "m2")).get("message"));
        d2.session().close();
    }
}
