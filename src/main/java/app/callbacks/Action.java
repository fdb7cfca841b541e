/*
 * A callback with no arguments and no result, run through execute.
 */
package app.callbacks;

public interface Action {

    void execute();
}
