package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerImpl;
import br.com.ralratro.cartolafc.repository.WebServiceManagerImpl_;

/**
 * Every field is resolved from ElravexApplication_.getInstance() when a subclass is constructed,
 * so that instance must exist first. The fields are final and ignore any context given later.
 */
public abstract class BaseRepositoryHttp {

    final WebServiceManagerImpl webServiceManager = WebServiceManagerImpl_.getInstance_(ElravexApplication_.getInstance());

    final RequestErrorServiceImpl requestErrorService = RequestErrorServiceImpl_.getInstance_(ElravexApplication_.getInstance());

    final Bus bus = Bus_.getInstance_(ElravexApplication_.getInstance());
}
