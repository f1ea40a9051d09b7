package app.graph.ui;

/**
 * The edit handler a group node configuration hands to its region constraints.
 */
public class EditHandler {
}
