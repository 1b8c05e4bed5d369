// Stand-in for Play services' client settings; nothing of it is called.
package config;

public class ClientConfig {
}
