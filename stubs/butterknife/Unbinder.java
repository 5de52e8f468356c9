// Stands in for ButterKnife's Unbinder: releases the views a generated binding set.
package butterknife;

public interface Unbinder {

    void unbind();
}
