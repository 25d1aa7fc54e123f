/*
 * Static helpers shared by ServerTest and ClientTest. One TestRestTemplate without a base URL
 * serves both, so each call passes a full URL, and replies come back as Maps whose data entry
 * holds the payload. A device is a WebSocket session whose text frames are queued for the test
 * thread to take with a timeout.
 */
package io.wellazo.eam.example;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.DigestUtils;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * What the example's tests do as a caller: add a user, post with or without a ticket, hold a device's socket.
 */
class Calls {

    static final TestRestTemplate rest = new TestRestTemplate();

    static void addUser(JdbcTemplate jdbc) {
        // MERGE with KEY (id) is H2's upsert, so running this before every test with id u1 does
        // not fail on a duplicate; the stored password is the MD5 hex of secret1.
        jdbc.update("MERGE INTO pcs_ucc_user KEY (id) VALUES ('u1', 'alice', 'Ali', '13800000001', 'alice@example.com', 'a.png', ?, 1, '1')",
                DigestUtils.md5DigestAsHex("secret1".getBytes()));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String url, String ticket, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("ticket", ticket);
        return rest.postForObject(url, new HttpEntity<>(body, headers), Map.class);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, Object> answer) {
        return (Map<String, Object>) answer.get("data");
    }

    static String login(String url, String account, String password) {
        // Posts account, password and dirId 1 without a ticket and returns data.ticket; a failed
        // login has no data, so this throws NullPointerException.
        return (String) data(post(url, null, Map.of("account", account, "password", password, "dirId", "1"))).get("ticket");
    }

    record Device(WebSocketSession session, BlockingQueue<String> inbox) {
        String next() throws InterruptedException {
            // Waits at most five seconds and gives null on timeout, so a missing frame fails an
            // assertion instead of hanging the test.
            return inbox.poll(5, TimeUnit.SECONDS);
        }
    }

    static Device connect(String url) throws Exception {
        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        // Each text frame is appended to the inbox as it arrives; the handshake is awaited for at
        // most five seconds.
        WebSocketSession session = new StandardWebSocketClient().doHandshake(new TextWebSocketHandler() {
            @Override
            protected void handleTextMessage(WebSocketSession session, TextMessage message) {
                inbox.add(message.getPayload());
            }
        }, url).get(5, TimeUnit.SECONDS);
        return new Device(session, inbox);
    }
}
