/*
 * Starts the example twice on free ports with separate in-memory H2 databases: a server, then a
 * client whose eas.address points at it. The user exists only in the server's database, so a login
 * through the client succeeds only if it reaches the server. The tests cover tickets, device
 * pushes and auth config through the client, and which beans each mode loads.
 */
package io.wellazo.eam.example;

import static io.wellazo.eam.example.Calls.*;
import static org.junit.jupiter.api.Assertions.*;

import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.author.service.EamAuthenticator;
import io.wellazo.eam.electron.ElectronService;
import io.wellazo.eam.passport.user.service.UserPassportServiceImpl;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The example started twice, as a server and as its client over RPC.
 */
class ClientTest {

    static ConfigurableApplicationContext server;
    static ConfigurableApplicationContext client;
    static String serverUrl;
    static String clientUrl;

    @BeforeAll
    static void start() {
        // Port 0 picks a free port, read back afterwards from local.server.port.
        server = new SpringApplicationBuilder(ExampleApplication.class).run("--server.port=0",
                "--spring.datasource.url=jdbc:h2:mem:remote;MODE=MySQL;DATABASE_TO_LOWER=TRUE");
        serverUrl = "http://localhost:" + server.getEnvironment().getProperty("local.server.port");
        // The server must start first because its URL goes into eas.address;
        // eas.embbed.enable=false makes this context a client, with its own database and no user
        // in it.
        client = new SpringApplicationBuilder(ExampleApplication.class).run("--server.port=0", "--app.name=eam-client",
                "--eas.embbed.enable=false", "--eas.address=" + serverUrl, "--spring.datasource.url=jdbc:h2:mem:client");
        clientUrl = "http://localhost:" + client.getEnvironment().getProperty("local.server.port");
        // The user is added to the server's database only.
        addUser(server.getBean(JdbcTemplate.class));
    }

    @AfterAll
    static void stop() {
        client.close();
        server.close();
    }

    @Test
    void ticketsThroughTheClientAreTheServers() {
        String ticket = login(clientUrl + "/eam/auth/login", "alice", "secret1");
        // The ticket from the client's login validates on both the client and the server, so both
        // sides see one ticket.
        assertEquals("u1", data(post(clientUrl + "/eam/auth/valid?ticketId=" + ticket, ticket, null)).get("userId"));
        assertEquals("u1", data(post(serverUrl + "/eam/auth/valid?ticketId=" + ticket, ticket, null)).get("userId"));
        post(clientUrl + "/eam/auth/logout?ticket=" + ticket, ticket, null);
        // After logout through the client the server itself refuses the ticket, so the logout
        // reached it.
        assertEquals("ticket invalid，ticket:" + ticket + ".", post(serverUrl + "/eam/auth/valid?ticketId=" + ticket, ticket, null).get("message"));
        // A wrong password's message passes through the client unchanged.
        assertEquals("密码不正确", post(clientUrl + "/eam/auth/login", null, Map.of("account", "alice", "password", "x", "dirId", "1")).get("message"));
    }

    @Test
    void pushThroughTheClientReachesTheServersDevice() throws Exception {
        Device device = connect(serverUrl.replace("http", "ws") + "/ws?deviceId=C1");
        // The first frame after connecting is the server's greeting naming the device; reading it
        // here means the next read is the push.
        device.next();
        String ticket = login(clientUrl + "/eam/auth/login", "alice", "secret1");
        post(clientUrl + "/eam/electronAuth/push", ticket, Map.of("deviceId", "C1", "message", "remote"));
        assertTrue(device.next().contains("\"contents\":\"remote\""));
        assertEquals("用户离线C9", post(clientUrl + "/eam/electronAuth/push", ticket, Map.of("deviceId", "C9", "message", "x")).get("message"));
        device.session().close();
    }

    @Test
    void authConfigFromTheClientsProperties() {
        Map<String, Object> config = data(post(clientUrl + "/authConfig/getAuthConfig", null, null));
        // authType false and appName eam-client come from the client's own properties, and
        // authServiceUrl ends in the server's port, taken from eas.address.
        assertEquals(false, config.get("authType"));
        assertEquals("eam-client", config.get("appName"));
        assertTrue(((String) config.get("authServiceUrl")).endsWith(":" + server.getEnvironment().getProperty("local.server.port")));
    }

    @Test
    void eachModeLoadsItsOwnPart() {
        // The server holds the local EamAuthenticator; the client holds proxies for Authenticator
        // and ElectronService and no UserPassportServiceImpl at all.
        assertInstanceOf(EamAuthenticator.class, server.getBean(Authenticator.class));
        assertTrue(AopUtils.isAopProxy(client.getBean(Authenticator.class)));
        assertTrue(AopUtils.isAopProxy(client.getBean(ElectronService.class)));
        assertTrue(client.getBeansOfType(UserPassportServiceImpl.class).isEmpty());
    }
}
