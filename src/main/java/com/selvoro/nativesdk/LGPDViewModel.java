package com.selvoro.nativesdk;

import android.content.Context;

import androidx.lifecycle.E_2;

import com.selvoro.nativesdk.core.Resource;
import com.selvoro.nativesdk.core.base.BaseViewModel;
import com.selvoro.nativesdk.data.entity.LGPDResponse;
import com.selvoro.nativesdk.domain.usecase.LGPDBannerUseCase;

import org.jetbrains.annotations.NotNull;

public final class LGPDViewModel extends BaseViewModel {

    public final Context context;
    public final LGPDBannerUseCase useCase;
    public final E_2<Resource<LGPDResponse>> lgpdLiveData;

    public LGPDViewModel(@NotNull Context context, @NotNull LGPDBannerUseCase useCase) {
        this.context = context;
        this.useCase = useCase;
        this.lgpdLiveData = new E_2<>();
    }

    /**
     * Only the presence of a stored click date counts as acceptance; its value is never parsed.
     * The preferences file name is the package name plus a suffix, and mode 0 makes it private.
     */
    public final boolean isLgpdAccepted() {
        String date = context.getSharedPreferences(context.getPackageName() + "GLOBOCOM_NATIVE_LGPD", 0).getString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", (String)null);
        return date != null;
    }
}
