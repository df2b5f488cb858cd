/*
 * Deprecated event with no fields; only its type carries meaning.
 */
package br.com.ralratro.cartolafc.model.event;

@Deprecated
public class UnregisterServiceEvent {

    public UnregisterServiceEvent(){
    }
}
