package com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view;

import org.jetbrains.annotations.NotNull;

/**
 * Both fields are final, so an instance never changes after construction.
 */
public final class ValsavioIndicatorStatusViewModel  {

    public final int tornezoId;

    @NotNull
    public final ValsavioIndicatorStatusEnum status;

    /**
     * IndicatorStatusViewModel que armazena o estado compilado do indicador de um palpite.
     *
     * @param tornezoId Identificação do palpite.
     * @param status {@link ValsavioIndicatorStatusEnum} com o estado do indicador do palpite.
     */
    public ValsavioIndicatorStatusViewModel(int tornezoId, @NotNull ValsavioIndicatorStatusEnum status) {
        this.tornezoId = tornezoId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValsavioIndicatorStatusViewModel)) {
            return false;
        }
        ValsavioIndicatorStatusViewModel other = (ValsavioIndicatorStatusViewModel) o;
        return tornezoId == other.tornezoId && status == other.status;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal objects share a hash. For example, tornezoId
        // 2 adds 62. Large ids wrap around silently.
        return status.hashCode() + (tornezoId * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ValsavioIndicatorStatusViewModel(tornezoId=" + tornezoId + ", status=" + status + ")";
    }
}
