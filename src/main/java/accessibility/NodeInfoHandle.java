package accessibility;

/**
 * A node answered by a provider hook.
 */
public interface NodeInfoHandle {
}
