/*
 * Stand-in for the AWS SDK for Android (com.amazonaws), which no registry here serves: there is
 * no identity service here, so there are no credentials to fetch.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    public CognitoCachingCredentialsProvider(Context context, Regions region) {
    }
}
