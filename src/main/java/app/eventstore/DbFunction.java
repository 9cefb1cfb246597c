/*
 * Single-method callback contract mapping one object to another; LastUploadQuery implements it.
 */
package app.eventstore;

public interface DbFunction {
    public Object apply(Object object);
}
