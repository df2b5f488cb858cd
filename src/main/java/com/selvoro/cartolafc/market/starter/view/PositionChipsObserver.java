/*
 * Adds one checkable chip to the activity's position chip group for each emitted position item.
 * Each chip is tagged with its position id, and the chip whose id matches the launching intent's
 * position extra starts checked.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.market.chips.PositionChipItem;

public final class PositionChipsObserver implements Observer<List<? extends PositionChipItem>> {
    public final StarterMarketActivity activity;

    public PositionChipsObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(List<? extends PositionChipItem> list) {
        // The group is not cleared first, so each emission appends to whatever chips are already
        // present.
        for (PositionChipItem positionChipItem : list) {
            int initialValue = StarterMarketActivity.INITIAL_VALUE;
            StarterMarketActivity starterMarketActivity = this.activity;
            ChipGroup chipGroup = starterMarketActivity.getPositionChipGroup();
            if (chipGroup != null) {
                LayoutInflater layoutInflater = starterMarketActivity.getLayoutInflater();
                ChipGroup chipGroup2 = starterMarketActivity.getPositionChipGroup();
                Chip chip2 = null;
                View inflate = layoutInflater.inflate(R.layout.item_position_chip, chipGroup2, false);
                Chip chip;
                // The inflated root is used only if it is a Chip; otherwise chip stays null and
                // none of the setup below runs.
                if (inflate instanceof Chip) {
                    chip = (Chip) inflate;
                } else {
                    chip = null;
                }
                if (chip != null) {
                    chip.setText(positionChipItem.text);
                    // A generated id keeps the chips distinct within the group, since every chip
                    // is inflated from the same layout.
                    chip.setId(View.generateViewId());
                    int positionId = positionChipItem.positionId;
                    // The position id is stored as an Integer tag, which is the only place on the
                    // chip that carries it.
                    chip.setTag(Integer.valueOf(positionId));
                    chip.setCloseIconVisible(false);
                    Intent intent = starterMarketActivity.getIntent();
                    // A missing extra reads as 0, so without the extra only a chip with position
                    // id 0 starts checked. With an extra of 3, the chip tagged 3 starts checked.
                    chip.setChecked(intent != null && intent.getIntExtra("POSITION_ID_EXTRA", 0) == positionId);
                    chip2 = chip;
                }
                chipGroup.addView(chip2);
            }
        }
    }
}
