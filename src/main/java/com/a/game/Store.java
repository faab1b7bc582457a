/*
 * Shows an upgrade shop where coins are spent to raise three levels, each capped at 5, read and
 * written through GameSettings. On each frame, update turns a tap into a purchase or a return to
 * Main, then derives each upgrade's next price and price label from its current level. Render
 * draws the background, level bars and buy buttons in world units and places the tap rectangles,
 * then draws the coin total and prices through the separate font camera. Because the rectangles
 * are placed in render, update tests taps against rectangles set by an earlier render. Atlas
 * regions are looked up once, on the first render after the asset manager reports that loading has
 * finished.
 */
package com.a.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;

import com.a.prefs.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Store extends Screen {

    TextureAtlas atlas1;
    TextureAtlas.AtlasRegion bg,
            bar,
            barEmpty,
            butns,
            coinBtn,
            multi,
            board,
            boostr,
            mgnt,
            back;
    boolean isInit = false;
    Vector3 touch = new Vector3();
    /**
     * Price tiers in coins. Each of mgUpdate, boostUpdate and scMultiUpdate holds the cost of the
     * next level and is reset from these tiers in update, so level 2 costs thrdUpdate = 5000.
     */
    int firstUpdate = 500,
            scndUpdate = 1500,
            thrdUpdate = 5000,
            fourUpdate = 10000,
            fiveUpdate = 30000,
            sixUpdate = 50000,
            mgUpdate = firstUpdate,
            boostUpdate = thrdUpdate,
            angelUpdate = firstUpdate,
            scMultiUpdate = scndUpdate;
    /**
     * Labels drawn next to each buy button; update keeps them matching the price fields.
     */
    String mgTxt = "500";
    String boostTxt = "500";
    String scMultiTxt = "1500";
    /**
     * Levels cached at the start of each update and used by render as the filled bar counts.
     */
    int mgNO,
            boostNO,
            mulNo;

    TweenManager manager;
    Particle particle;
    /**
     * Tap areas in world units; they stay zero-sized until render places them.
     */
    Rectangle backRect;
    Rectangle multiRect;
    Rectangle mgntRect;
    Rectangle boostRect;

    public Store(Game game) {

        super(game);
        game.assets.loadAssets();
        game.camera.position.set(game.camera.viewportWidth / 2.0f, game.camera.viewportHeight / 2.0f, 0.0f);
        manager = game.manager;
        particle = game.particle;
        particle.setX(50f);
        particle.setY(40f);
        backRect = new Rectangle();
        multiRect = new Rectangle();
        mgntRect = new Rectangle();
        boostRect = new Rectangle();
        // Starts the shared particle at (50, 40) and animates both coordinates to (0, 0) over 1.5
        // seconds with a circular ease-in-out. POSITION_XY makes TweenParticle read and write both
        // values.
        Tween.to(particle, TweenParticle.POSITION_XY, 1.5f).target(0, 0).ease(Circ.INOUT).start(manager);

    }

    @Override
    public void update(float deltaTime) {
        // Converts the screen-space pointer into world units so it can be tested against the
        // rectangles set in render.
        game.camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
        mgNO = GameSettings.getMgnt();
        boostNO = GameSettings.getBoost();
        mulNo = GameSettings.getMulti();
        // At most one purchase happens per tap because the branches are exclusive. Each purchase
        // needs more coins than the current price and a level below 5, so with 500 coins an item
        // priced at 500 is not bought.
        if (Gdx.input.justTouched()) {
            if (mgntRect.contains(touch.x, touch.y)) {
                if (GameSettings.getTtlCoin() > mgUpdate && GameSettings.getMgnt() < 5) {
                    GameSettings.setMgnt();
                    // Passes the negated price, which is the one derived on the previous update
                    // and so matches the label on screen.
                    GameSettings.setTtlCoin(-mgUpdate);
                }
            } else if (boostRect.contains(touch.x, touch.y)) {
                if (GameSettings.getTtlCoin() > boostUpdate && GameSettings.getBoost() < 5) {
                    GameSettings.setBoost();
                    GameSettings.setTtlCoin(-boostUpdate);
                }
            } else if (multiRect.contains(touch.x, touch.y)) {
                if (GameSettings.getTtlCoin() > scMultiUpdate && GameSettings.getMulti() < 5) {
                    GameSettings.setMulti();
                    GameSettings.setTtlCoin(-scMultiUpdate);

                }
            } else if (backRect.contains(touch.x, touch.y)) {
                game.testAndro.loadAd();
                game.setScreen(new Main(game));
            }
        }
        // Maps the level, after any purchase, to the next price and its label; a level outside 0
        // to 5 keeps the previous values. Example: magnet level 2 gives mgUpdate 5000 and mgTxt
        // "5000".
        switch (GameSettings.getMgnt()) {
            case 0:
                mgUpdate = firstUpdate;
                mgTxt = "500";
                break;
            case 1:
                mgUpdate = scndUpdate;
                mgTxt = "1500";
                break;
            case 2:
                mgUpdate = thrdUpdate;
                mgTxt = "5000";
                break;
            case 3:
                mgUpdate = fourUpdate;
                mgTxt = "10000";
                break;
            case 4:
                mgUpdate = fiveUpdate;
                mgTxt = "30000";
                break;
            case 5:
                mgUpdate = sixUpdate;
                mgTxt = "50000";
                break;
        }
        switch (GameSettings.getBoost()) {
            case 0:
                boostUpdate = firstUpdate;
                boostTxt = "500";
                break;
            case 1:
                boostUpdate = scndUpdate;
                boostTxt = "1500";
                break;
            case 2:
                boostUpdate = thrdUpdate;
                boostTxt = "5000";
                break;
            case 3:
                boostUpdate = fourUpdate;
                boostTxt = "10000";
                break;
            case 4:
                boostUpdate = fiveUpdate;
                boostTxt = "30000";
                break;
            case 5:
                boostUpdate = sixUpdate;
                boostTxt = "50000";
                break;
        }
        switch (GameSettings.getMulti()) {
            case 0:
                scMultiUpdate = firstUpdate;
                scMultiTxt = "500";
                break;
            case 1:
                // Level 1 of this upgrade uses a literal 1000 rather than a tier field, and its
                // label is set to match.
                scMultiUpdate = 1000;
                scMultiTxt = "1000";
                break;
            case 2:
                scMultiUpdate = thrdUpdate;
                scMultiTxt = "5000";
                break;
            case 3:
                scMultiUpdate = fourUpdate;
                scMultiTxt = "10000";
                break;
            case 4:
                scMultiUpdate = fiveUpdate;
                scMultiTxt = "30000";
                break;
            case 5:
                scMultiUpdate = sixUpdate;
                scMultiTxt = "50000";
                break;
        }
    }

    @Override
    public void render(float deltaTime) {
        game.camera.update();
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batcher.setProjectionMatrix(game.camera.combined);


        // While loading is unfinished, only an empty batch is drawn, because the atlas regions
        // stay null until initGameAssets runs.
        if (!game.assets.manager.update()) {
            game.batcher.begin();
            game.batcher.end();
        }

        if (game.assets.manager.update()) {
            // isInit keeps the region lookup from repeating every frame.
            if (!isInit) {
                initGameAssets();
            }

            game.batcher.begin();
            drawImage(bg, Vrbl.POS_X, Vrbl.POS_Y, 1);
            drawImage(board, Vrbl.POS_X + 2, Vrbl.POS_Y, 1);
            drawImage(back, Vrbl.POS_X + 2, Vrbl.POS_Y, 1);
            // Each hit area shares its button's draw position; the back area is 3 by 3 world
            // units.
            backRect.set(Vrbl.POS_X + 2, Vrbl.POS_Y, 3, 3);
            drawImage(coinBtn, Vrbl.POS_X + 22.5f, Vrbl.POS_Y + 13, 1);
            drawImage(mgnt, Vrbl.POS_X + 9, Vrbl.POS_Y + 10, 1);
            drawBarEmpty(Vrbl.POS_X + 9, Vrbl.POS_Y + 10);
            drawBarFill(Vrbl.POS_X + 9, Vrbl.POS_Y + 10, mgNO);
            drawImage(multi, Vrbl.POS_X + 9, Vrbl.POS_Y + 6, 1);
            drawBarEmpty(Vrbl.POS_X + 9, Vrbl.POS_Y + 6);
            drawBarFill(Vrbl.POS_X + 9, Vrbl.POS_Y + 6, mulNo);
            drawImage(boostr, Vrbl.POS_X + 9, Vrbl.POS_Y + 2, 1);
            drawBarEmpty(Vrbl.POS_X + 9, Vrbl.POS_Y + 2);
            drawBarFill(Vrbl.POS_X + 9, Vrbl.POS_Y + 2, boostNO);

            // A maxed upgrade hides its button, but its rectangle is still set; the level check in
            // update then blocks the purchase.
            if (GameSettings.getMgnt() < 5) {
                drawImage(butns, Vrbl.POS_X + 19f, Vrbl.POS_Y + 10.5f, 1);
            }
            mgntRect.set(Vrbl.POS_X + 19.0f, Vrbl.POS_Y + 10.5f, 4, 2);
            if (GameSettings.getMulti() < 5) {
                drawImage(butns, Vrbl.POS_X + 19f, Vrbl.POS_Y + 6.5f, 1);
            }
            multiRect.set(Vrbl.POS_X + 19.0f, Vrbl.POS_Y + 6.5f, 4, 2);
            if (GameSettings.getBoost() < 5) {
                drawImage(butns, Vrbl.POS_X + 19f, Vrbl.POS_Y + 2.5f, 1);
            }
            boostRect.set(Vrbl.POS_X + 19.0f, Vrbl.POS_Y + 2.5f, 4, 2);
            game.batcher.end();

        }

        // Text is drawn through the font camera, whose coordinates are on a different scale, hence
        // literal positions such as 620, 342.
        game.fontCam.update();
        game.batcher.setProjectionMatrix(game.fontCam.combined);
        game.batcher.begin();


        // Both fonts are scaled and coloured every frame before drawing; font3 is switched to
        // white after the yellow coin total.
        game.assets.font.getData().setScale(0.5f);
        game.assets.font.setColor(Color.GREEN);
        game.assets.font3.getData().setScale(1.0f);
        game.assets.font3.setColor(Color.YELLOW);
        game.assets.font3.draw(game.batcher, "" + GameSettings.getTtlCoin(), 620, 342);
        game.assets.font3.setColor(Color.WHITE);
        if (GameSettings.getMgnt() < 5) {
            game.assets.font3.draw(game.batcher, "increase by 25 % ", 320, 290);
            game.assets.font.draw(game.batcher, mgTxt, 508, 280);
        }
        if (GameSettings.getMulti() < 5) {
            game.assets.font3.draw(game.batcher, "increase by 25 % ", 320, 200);
            game.assets.font.draw(game.batcher, scMultiTxt, 508, 185);
        }
        if (GameSettings.getBoost() < 5) {
            game.assets.font3.draw(game.batcher, "increase by 25 % ", 320, 100);
            game.assets.font.draw(game.batcher, boostTxt, 508, 90);
        }
        game.batcher.end();


    }

    /**
     * Draws five empty slots one world unit apart, starting 3.5 units right of and 0.5 above the
     * given position, so the filled slots drawn afterwards line up with them.
     */
    private void drawBarEmpty(float x, float y) {
        for (int i = 0; i < 5; i++) {
            game.batcher.draw(barEmpty, i + x + 3.5f, 0.5f + y,
                    game.assets.getWidth(bar),
                    game.assets.getHeight(bar));
        }
    }

    /**
     * Draws ln filled slots over the empty ones. Level 3 fills the first three of five, and an ln
     * of zero or less draws nothing.
     */
    private void drawBarFill(float x, float y, int ln) {
        for (int i = 0; i < ln; i++) {
            game.batcher.draw(bar, i + x + 3.5f, 0.5f + y,
                    game.assets.getWidth(bar),
                    game.assets.getHeight(bar));
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Called from render only after the asset manager reports that loading has finished, since
     * fetching an unloaded atlas from it throws.
     */
    public void initGameAssets() {
        // Looks up the store's regions in the loaded atlas.
        atlas1 = game.assets.manager.get("data/pack1", TextureAtlas.class);
        bg = getImage(atlas1, "bg1");
        bar = getImage(atlas1, "bar1");
        barEmpty = getImage(atlas1, "bar2");
        board = getImage(atlas1, "board");
        boostr = getImage(atlas1, "booster");
        mgnt = getImage(atlas1, "magnet");
        coinBtn = getImage(atlas1, "coins");
        back = getImage(atlas1, "back");
        butns = getImage(atlas1, "btns");
        // The multiplier icon comes from the region named safe.
        multi = getImage(atlas1, "safe");
        isInit = true;
    }

    /**
     * Returns null when the atlas has no region of that name.
     */
    private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String name) {
        return atlas.findRegion(name);
    }


    /**
     * Draws the region at full size with its rotation origin at the centre, scaled by scl; every
     * call here passes 1 and no rotation.
     */
    private void drawImage(TextureAtlas.AtlasRegion tex,
                           float x, float y,
                           float scl) {
        game.batcher.draw(tex, x, y,
                game.assets.getWidth(tex) / 2.0f, game.assets.getHeight(tex) / 2.0f,
                game.assets.getWidth(tex), game.assets.getHeight(tex),
                scl, scl,
                0);
    }

}
