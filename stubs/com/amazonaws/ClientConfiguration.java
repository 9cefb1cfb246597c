/*
 * Stand-in for the AWS SDK for Android (com.amazonaws), which no registry here serves: the
 * client settings; with no network here they are only kept.
 */
package com.amazonaws;

public class ClientConfiguration {
    /**
     * Start at 0, unlike the SDK's nonzero defaults.
     */
    private int connectionTimeout;
    private int socketTimeout;
    private int maxErrorRetry;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
