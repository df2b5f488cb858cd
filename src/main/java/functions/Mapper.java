package functions;

/**
 * Turns one value into another. SettableTask's mapped and chained tasks apply it to each result.
 */
public interface Mapper<T, R> {
    R apply(T input);
}
