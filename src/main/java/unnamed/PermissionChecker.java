/*
 * Permission gate with a general allowed flag and a per-request check that reports through a
 * callback.
 */
package unnamed;

public interface PermissionChecker {
    boolean isAllowed();

    boolean checkPermission(RequestInfo request, String name, CheckContext context, CheckResultCallback callback);
}
