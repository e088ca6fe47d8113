// Stand-in for play-services SignInOptions (type only).
package app.signinconfig;

public class SignInOptions {
}
