package io.wellazo.rpc.server;

import io.wellazo.rpc.annotation.Exporter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.util.ClassUtils;
import org.springframework.web.HttpRequestHandler;

/**
 * Stand-in for the maker's RPC server: serves each interface of the @Exporter beans at
 * /rpc/{interface} over Spring's HTTP invoker, for the proxies of RpcClient.
 */
public class RpcServer implements HttpRequestHandler {

    public static final String PATH = "/rpc/";

    @Autowired
    ApplicationContext context;

    private final Map<String, HttpInvokerServiceExporter> exporters = new ConcurrentHashMap<>();

    @Override
    public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String name = request.getRequestURI().substring(request.getRequestURI().lastIndexOf('/') + 1);
        HttpInvokerServiceExporter exporter = exporters.computeIfAbsent(name, this::export);
        if (exporter == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "not exported: " + name);
            return;
        }
        exporter.handleRequest(request, response);
    }

    private HttpInvokerServiceExporter export(String name) {
        for (Object bean : context.getBeansWithAnnotation(Exporter.class).values()) {
            for (Class<?> type : ClassUtils.getAllInterfacesAsSet(bean)) {
                if (type.getName().equals(name)) {
                    HttpInvokerServiceExporter exporter = new HttpInvokerServiceExporter();
                    exporter.setService(bean);
                    exporter.setServiceInterface(type);
                    exporter.afterPropertiesSet();
                    return exporter;
                }
            }
        }
        return null;
    }
}
