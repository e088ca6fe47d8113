// Stand-in for firebase-appcheck's FirebaseAppCheck interface (type only).
package checkapi

interface AppCheckInterface
