package firebase.appcheck;

import common.TokenResponse;

import util.Checks;

import com.google.firebase.FirebaseException;

/**
 * Result of a token exchange: the token string and an optional error.
 */
public final class TokenResult {

  public final String tokenValue;

  /*
   * Error from the token exchange, null for a successful result.
   */
  public final FirebaseException error;

  /**
   * The token must be non-empty, even when an error is set.
   */
  public TokenResult(String token, FirebaseException errorValue) {
    Checks.checkNotEmpty(token);
    tokenValue = token;
    error = errorValue;
  }

  public static TokenResult fromResponse(TokenResponse response) {
    Checks.checkNotNull(response);
    // Results built from a response never carry an error.
    return new TokenResult((String) response.token, null);
  }
}
