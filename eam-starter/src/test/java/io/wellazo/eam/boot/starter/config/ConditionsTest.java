/*
 * Checks the two starter conditions against a MockEnvironment holding at most app.name and
 * eas.embbed.enable. The server condition needs an app.name other than the text null, then matches
 * if the name has eas in it, as eas-server does, or the flag is true. The client condition matches
 * unless the flag is true, written TRUE here as well.
 */
package io.wellazo.eam.boot.starter.config;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.mock.env.MockEnvironment;

class ConditionsTest {

    /**
     * The metadata argument is null, so both conditions must decide from the environment alone.
     */
    boolean matches(Condition condition, String appName, String embedded) {
        MockEnvironment environment = new MockEnvironment();
        if (appName != null) {
            environment.setProperty("app.name", appName);
        }
        if (embedded != null) {
            environment.setProperty("eas.embbed.enable", embedded);
        }
        ConditionContext context = mock(ConditionContext.class);
        when(context.getEnvironment()).thenReturn(environment);
        return condition.matches(context, null);
    }

    @Test
    void serverNeedsAnAppNameThenEasInItOrTheFlag() {
        EamServerCondition server = new EamServerCondition();
        assertFalse(matches(server, null, "true"));
        assertFalse(matches(server, "null", "true"));
        assertTrue(matches(server, "eas-server", null));
        assertTrue(matches(server, "shop", "true"));
        assertFalse(matches(server, "shop", null));
    }

    @Test
    void clientIsOnUnlessEmbedded() {
        EamClientCondition client = new EamClientCondition();
        assertTrue(matches(client, "shop", null));
        assertFalse(matches(client, "shop", "TRUE"));
    }
}
