// Stand-in for play-services DynamiteModule.VersionPolicy.SelectionResult (type only).
package modulesupport;

public class ModuleSelection {
}
