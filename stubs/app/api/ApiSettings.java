// Stand-in for play-services GoogleApi.Settings (type only).
package app.api;

public class ApiSettings {
}
