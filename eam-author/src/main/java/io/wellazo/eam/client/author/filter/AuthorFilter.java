package io.wellazo.eam.client.author.filter;

import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.client.author.config.AuthorConfig;
import io.wellazo.eam.common.context.LoginContext;
import io.wellazo.eam.common.exception.TicketException;
import io.wellazo.eam.common.model.Ticket;
import io.wellazo.gateway.filter.Filter;

import java.util.Enumeration;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class AuthorFilter implements Filter {
    public static final Logger logger = LoggerFactory.getLogger(AuthorFilter.class);

    Authenticator authenticator;

    AuthorConfig authorConfig;

    public AuthorFilter  setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
        return  this;
    }

    public AuthorFilter setAuthorConfig(AuthorConfig authorConfig) {
        this.authorConfig = authorConfig;
        return  this;
    }

    public void handle(HttpServletRequest httpServletRequest,
                              HttpServletResponse httpServletResponse) {
        String requestUrl = httpServletRequest.getContextPath() + httpServletRequest.getServletPath()
                + Objects.toString(httpServletRequest.getPathInfo(), "");
        //validate ignoreTypes ignoreUrls ignoreUrlPrefixs
        if (isIgnoreUrl(httpServletRequest, requestUrl)) {
            return ;
        }
        String ticketId = httpServletRequest.getHeader("ticket");

        if (StringUtils.isEmpty(ticketId) || "null".equalsIgnoreCase(ticketId))
        {
            String errorMsg = String.format("ticket must not be null，requestURI:%s.", requestUrl);
            throw new TicketException(1000, errorMsg);
        }

        //校验ticket是否有效
        try {
            Ticket ticket = authenticator.valid(ticketId);
            LoginContext.setLoginId(ticket.getUserId());
        } catch (Throwable e) {
            if (e instanceof TicketException) {
                throw e;
            }
            String errorMsg = String.format("ticket valid failed，requestURI:%s,errorMsg:%s.", requestUrl,e.getMessage());
            throw new TicketException(1001, errorMsg,e);
        }
    }

    boolean isIgnoreUrl(HttpServletRequest httpServletRequest, String path) {

        //如果请求来自配置的网关地址放行
        String fromGateway = httpServletRequest.getHeader("fromGateway");
        if (fromGateway != null && "true".equals(fromGateway) && authorConfig != null
                && authorConfig.getGatewayAddresses().contains(httpServletRequest.getRemoteAddr())) {
            return true;
        }

        if(authorConfig == null){
          return false;
        }

        for (String ignoreType : authorConfig.getIgnoreTypes()) {
            if (path.endsWith(ignoreType)) {
                return true;
            }
        }
        if (authorConfig.getIgnoreUrls().contains(path)) {
            return true;
        }
        for (String ignorePreUrl : authorConfig.getIgnorePreUrls()) {
            if (path.startsWith(ignorePreUrl)) {
                return true;
            }
        }

        return false;
    }

    void printHeaders(HttpServletRequest httpServletRequest){
        Enumeration<String> headerNames = httpServletRequest.getHeaderNames();
        while(headerNames.hasMoreElements()){
            String headerName = headerNames.nextElement();
            httpServletRequest.getHeader(headerName);
        }
    }
}
