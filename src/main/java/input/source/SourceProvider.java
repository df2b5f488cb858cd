package input.source;

/**
 * SourceProvider - Gives the current input source.
 */
public interface SourceProvider {
    int getSource();
}
