// Stand-in for Play services' connection-failure listener; nothing of it is called.
package connection;

public interface FailureListener {
}
