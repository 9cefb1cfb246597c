/*
 * Final concrete WorkRequestBase subclass that adds no members of its own.
 */
package app.work;

public final class WorkBuilderStub extends WorkRequestBase {}
