/*
 * Keeps the server base addresses as shared constants; alternateServerUrl reuses the primary
 * address rather than naming a host of its own.
 */
package com.zallerex.config;

/**
 * 统一管理服务器地址的类
 */
public class ServerUrls {
    public static final String primaryServerUrl = "http://api.service.example:8084";

    public static final String backupServerUrl = "http://203.0.113.10:8001";

    public static final String fileServerUrl = "http://203.0.113.10:9000";

    public static final String alternateServerUrl = primaryServerUrl;

    private static final String devServerUrl = "http://dev-tunnel.example";
}
