/*
 * Uses the androidx FileProvider under its own class name and adds no behavior.
 */
package net.xk.douya.db;

import androidx.core.content.FileProvider;

public class MatisseFileProvider extends FileProvider {
}
