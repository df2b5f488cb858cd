/*
 * Marks the view components used on the chat screens; it adds no members of its own.
 */
package chat.ui.views;

import components.ViewComponent;

public interface ChatView extends ViewComponent {
}
