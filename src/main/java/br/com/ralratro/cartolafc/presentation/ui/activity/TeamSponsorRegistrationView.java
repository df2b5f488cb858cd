package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewSponsorChooser;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

/**
 * Representação da tela de escolha de patrocinadores da escalação.
 */
public interface TeamSponsorRegistrationView
        extends BaseView,
                CustomViewSponsorChooser.OnSponsorListener,
                View.OnClickListener,
                Morpheus.OnClickListener {

    /**
     * Configura a barra de ações.
     */
    void setupToolbar();

    /**
     * Realiza o gerenciamento da visibilidade do indicador de progresso.
     */
    void manageProgressIndicatorVisibility();

    /**
     * Trata o fluxo após a assinatura do contrato.
     */
    void manageSignContracts();

    /**
     * Realiza a configuração do sponsor chooser.
     *
     * @param sponsors         Lista de patrocinadores.
     * @param selectedSponsors Lista de patrocinadores que estão selecionados.
     */
    void setupSponsorChooser(final List<EditorialVO> sponsors,
                             final List<EditorialVO> selectedSponsors);

    /**
     * Realiza a configuração do modo de edição.
     */
    void manageEditionMode();

    /**
     * Exibe erro de servidor.
     */
    void showGenericError();
}
