/*
 * Exposes three shared IndexedTask constants built with first arguments 11, 12 and 13 and a second
 * argument of 0.
 */
package app.eventstore;

import tasks.IndexedTask;

public abstract class SchemaMigrations {
    public static final IndexedTask VERSION_11 = new IndexedTask(11, 0);
    public static final IndexedTask VERSION_12 = new IndexedTask(12, 0);
    public static final IndexedTask VERSION_13 = new IndexedTask(13, 0);
}
