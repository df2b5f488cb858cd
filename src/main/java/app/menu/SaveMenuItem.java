/*
 * Menu entry with the fixed action id 8 and a fixed Portuguese title for saving changes.
 */
package app.menu;

import menu.MenuEntry;

import org.jetbrains.annotations.NotNull;

public final class SaveMenuItem implements MenuEntry {

    @Override
    public final int getActionId() {
        return 0x8;
    }

    @Override
    @NotNull
    public final String getTitle() {
        return "Salvar alterações";
    }
}
