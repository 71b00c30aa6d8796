package core;

/**
 * A source that emits data to a filter or callback.
 */
public interface DataProducer {
}
