package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for the family management screen. Members, pending-invite count, remaining spots and
 * products are pushed separately, so each call updates only its own part. The empty state, the
 * network error and the members error are shown through separate calls as well.
 */
public interface FamilyManagementView {
    /**
     * Show loading.
     */
    void showLoading();

    /**
     * Hide loading.
     */
    void hideLoading();

    /**
     * Show a network generic error.
     */
    void showNetworkError();

    /**
     * Show a family members error.
     */
    void showMembersError();

    /**
     * Show members.
     *
     * @param members The family members.
     */
    void showMembers(@NotNull List<FamilyMemberItem> members);

    /**
     * Show pending members.
     *
     * @param count The number of pending members.
     */
    void showPendingCount(int count);

    /**
     * Show the quantity of remaining spots for new members.
     *
     * @param count The remaining spots.
     */
    void showMemberCount(int count);

    /**
     * Show a success message after a member is removed.
     */
    void showRemoveSuccess();

    /**
     * Show empty state.
     */
    void showEmptyState();

    /**
     * Show products.
     */
    void showProducts(@NotNull List<FamilyProductListItem> products);

    /**
     * Show products on action menu.
     */
    void showProductOptions(@NotNull List<FamilyProductListItem> products);
}
