/*
 * Stand-in for the AWS SDK for Android (com.amazonaws), which no registry here serves: marks an
 * interface method as a Lambda function of the same name.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {
}
