/*
 * Builds one of three objects chosen by index: an AssetFactory or a ViewHostFactory around
 * whatever provider creates, or a RendererHolder around the static default renderer.
 */
package app.injection;

import java.util.Objects;

public final class RenderFactoryProvider implements ProviderFactory {
    public final int index;
    public final Provider2 provider;

    public RenderFactoryProvider(Provider2 renderFactoryProvider, int n) {
        this.index = n;
        this.provider = renderFactoryProvider;
    }

    @Override
    public final Object create() {
        // Only 0 and 1 have their own cases, so any other index, such as 2 or -1, builds a
        // ViewHostFactory. Case 1 never calls provider and throws NullPointerException when
        // RenderDefaults.renderer is null.
        switch (index) {
            case 0:
                return new AssetFactory((AssetStore) provider.create());
            case 1: {
                Renderer renderer = RenderDefaults.renderer;
                Objects.requireNonNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
                return new RendererHolder(renderer);
            }
            default:
                return new ViewHostFactory((ViewHost) provider.create());
        }
    }
}
