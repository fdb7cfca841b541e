// Working replacement for a helper of the list-adapter library (not served here): the layout a
// model type shows in, whatever the model and its position.
package listitems;

public final class BindingItem {
    public static Integer create(Number position, Object model, String name, int layout) {
        return layout;
    }
}
