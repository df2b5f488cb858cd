package app.invite.list;

/**
 * Common type for adapter rows; getId gives each row's id.
 */
public interface ListItem {
    int getId();
}
