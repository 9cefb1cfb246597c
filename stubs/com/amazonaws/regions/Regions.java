/*
 * Stand-in for the AWS SDK for Android (com.amazonaws), which no registry here serves.
 */
package com.amazonaws.regions;

public enum Regions {
    EU_CENTRAL_1("eu-central-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
