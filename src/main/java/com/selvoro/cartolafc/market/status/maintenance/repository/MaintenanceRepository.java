package com.selvoro.cartolafc.market.status.maintenance.repository;

import com.selvoro.cartolafc.market.status.maintenance.repository.model.MaintenanceModel;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;

public interface MaintenanceRepository {
    public MaintenanceModel get();

    /**
     * A singleton KoinComponent whose getKoin delegates to the running Koin context and holds no
     * container of its own.
     */
    public static final class MaintenanceRepositoryKoinComponent implements KoinComponent {
        public static final MaintenanceRepositoryKoinComponent INSTANCE = new MaintenanceRepositoryKoinComponent();

        @org.jetbrains.annotations.NotNull
        @Override
        public Koin getKoin() {
            return KoinContextHandler.INSTANCE.get();
        }
    }
}
