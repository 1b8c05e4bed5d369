// Stand-in for Play services' client builder base; nothing of it is called.
package api;

public abstract class ClientBuilderBase {
}
