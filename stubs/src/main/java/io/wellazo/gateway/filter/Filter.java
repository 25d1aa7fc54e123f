package io.wellazo.gateway.filter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the maker's gateway filter type: the gateway calls handle before it passes a request on.
 */
public interface Filter {

    void handle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse);
}
