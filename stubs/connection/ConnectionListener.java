// Stand-in for Play services' connection callbacks; nothing of it is called.
package connection;

public interface ConnectionListener {
}
