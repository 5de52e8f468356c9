// Stands in for ButterKnife's internal Utils: the view look-ups generated *_ViewBinding classes call.
package butterknife.internal;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** The view with the id under source; throws when there is none. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            // The message ends here. ButterKnife adds a hint to mark optional views @Nullable or
            // @Optional.
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found.");
        }
        return view;
    }

    /** Like findRequiredView, checked against the type the field needs. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type.", e);
        }
    }
}
