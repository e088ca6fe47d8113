// Stand-in for firebase-common HeartBeatController (used as a lookup key only).
package provider

interface DeferredProvider
