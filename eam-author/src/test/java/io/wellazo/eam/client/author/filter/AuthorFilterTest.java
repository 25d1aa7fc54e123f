/*
 * Unit tests of AuthorFilter.handle with a mocked Authenticator and an AuthorConfig that each test
 * fills as it goes. The first test shows which paths skip the ticket check and that a fromGateway
 * header only counts once the caller's address is listed; the second shows the outcome for a
 * missing, rejected, failing and accepted ticket. A rejection always surfaces as a thrown
 * TicketException.
 */
package io.wellazo.eam.client.author.filter;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.client.author.config.AuthorConfig;
import io.wellazo.eam.common.context.LoginContext;
import io.wellazo.eam.common.exception.TicketException;
import io.wellazo.eam.common.model.EamTicket;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class AuthorFilterTest {

    Authenticator authenticator = mock(Authenticator.class);

    AuthorConfig config = new AuthorConfig();

    AuthorFilter filter = new AuthorFilter().setAuthenticator(authenticator).setAuthorConfig(config);

    void handle(String uri, String header, String value) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", uri);
        // The mock does not derive the servlet path from the URI, so it is set by hand.
        request.setServletPath(uri);
        if (header != null) {
            request.addHeader(header, value);
        }
        filter.handle(request, new MockHttpServletResponse());
    }

    @Test
    void ignoredRequestsPassWithoutTicket() {
        config.getIgnoreTypes().add(".js");
        config.getIgnoreUrls().add("/login");
        config.getIgnorePreUrls().add("/public/");
        handle("/app.js", null, null);
        handle("/login", null, null);
        handle("/public/page", null, null);
        assertEquals(1000, assertThrows(TicketException.class, () -> handle("/orders", "fromGateway", "true")).getCode());
        config.getGatewayAddresses().add("127.0.0.1");
        handle("/orders", "fromGateway", "true");
        // Ignored and gateway requests never reach the authenticator.
        verifyNoInteractions(authenticator);
        // /login is an exact ignore entry, not a prefix, so /login/more still needs a ticket.
        assertEquals(1000, assertThrows(TicketException.class, () -> handle("/login/more", null, null)).getCode());
    }

    @Test
    void ticketRules() throws Exception {
        // The literal text null in the header counts as no ticket and gets 1000.
        assertEquals(1000, assertThrows(TicketException.class, () -> handle("/orders", "ticket", "null")).getCode());

        TicketException invalid = new TicketException(1001, "invalid");
        when(authenticator.valid("t1")).thenThrow(invalid);
        // A TicketException from the authenticator is rethrown as the same object.
        assertSame(invalid, assertThrows(TicketException.class, () -> handle("/orders", "ticket", "t1")));

        IllegalStateException down = new IllegalStateException("down");
        when(authenticator.valid("t2")).thenThrow(down);
        // Any other exception is wrapped in a TicketException with code 1001 that keeps the
        // original as its cause.
        TicketException wrapped = assertThrows(TicketException.class, () -> handle("/orders", "ticket", "t2"));
        assertEquals(1001, wrapped.getCode());
        assertSame(down, wrapped.getCause());

        EamTicket ticket = new EamTicket();
        ticket.setUserId("u7");
        when(authenticator.valid("t3")).thenReturn(ticket);
        handle("/orders", "ticket", "t3");
        // On success the ticket's userId becomes the login id of the calling thread.
        assertEquals("u7", LoginContext.getLoginId());
        // supplyAsync runs on a pool thread, which sees null, so the login id is held per thread.
        assertNull(CompletableFuture.supplyAsync(LoginContext::getLoginId).get());
    }
}
