-- rm -f src/main/res/raw/database; python3 -c "import sqlite3;c=sqlite3.connect('src/main/res/raw/database');c.executescript(open('src/main/database.sql').read());c.commit()"
--
-- Schema of the database shipped as res/raw/database (DbHelper copies it on first use; a synchronisation
-- replaces it with the server's). Column order follows the SELECT * reads and the positional INSERTs of
-- DbAdapter. Timestamps are .NET ticks (System.currentTimeMillis() * 10000 + 621355968000000000), read with
-- getLong. Business rows come from the server; only DocTypes and _SystemConfig rows are shipped.

-- Документы. insertDoc: INSERT INTO Documents VALUES (...) with 13 values, ID = max(id)+1 (NULL on an empty table)
CREATE TABLE Documents (
    ID INTEGER PRIMARY KEY,
    TypeID INTEGER,          -- DocTypes.ID
    ContractorID INTEGER,    -- Contractors.ID
    SourceLocID INTEGER,     -- Warehouses.ID
    DestLocID INTEGER,       -- Warehouses.ID
    Summ REAL,
    CurrID INTEGER,          -- Currencies.ID
    Comment TEXT,
    UserID INTEGER,          -- Users.ID
    Timestamp INTEGER,       -- ticks
    TaskID INTEGER,          -- Tasks.ID
    CategoryID INTEGER,
    Unloaded INTEGER DEFAULT 0 -- Выгружен ли документ (Да: 1, Нет: 0)
);

-- Строки документа (цена, сумма по единице товара)
CREATE TABLE DocData (
    ID INTEGER PRIMARY KEY,
    DocID INTEGER,           -- Documents.ID
    GUID INTEGER,            -- GoodsUnits.ID
    Price REAL,
    Summ REAL
);

-- Метки/штрих-коды документа. Same definition as DocTagsTemp in DbAdapter.deleteDoc (INSERT ... SELECT *)
CREATE TABLE DocTags (
    ID INTEGER PRIMARY KEY AUTOINCREMENT,
    TagID varchar(32),       -- Код метки (EPC)
    BC nvarchar(128),        -- Штрих-код
    Count integer DEFAULT 0, -- Количество товара
    GUID integer,            -- GoodsUnits.ID
    DocID integer,           -- Documents.ID
    LocID integer            -- Warehouses.ID
);

-- Типы документов
CREATE TABLE DocTypes (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    HasContractor INTEGER DEFAULT 0,
    HasDestignation INTEGER DEFAULT 0
);

-- Остатки: one signed row per barcode, warehouse and document (DbAdapter.countRestWarehouse)
CREATE TABLE GoodsAtLocations (
    ID INTEGER PRIMARY KEY,
    BCID INTEGER,            -- BarCodes.ID
    LocID INTEGER,           -- Warehouses.ID
    Rest INTEGER,
    DocID INTEGER            -- Documents.ID
);

CREATE TABLE BarCodes (
    ID INTEGER PRIMARY KEY,
    BC TEXT,
    GUID INTEGER,            -- GoodsUnits.ID
    TagID INTEGER            -- Tags.ID
);

CREATE TABLE Tags (
    ID INTEGER PRIMARY KEY,
    TagID TEXT,
    GUID INTEGER             -- GoodsUnits.ID
);

-- Единицы товара
CREATE TABLE GoodsUnits (
    ID INTEGER PRIMARY KEY,
    GID INTEGER,             -- Goods.ID
    "Desc" TEXT,
    Ratio REAL DEFAULT 1,
    PriceBuy REAL,
    PriceSell REAL,
    CurrID INTEGER,          -- Currencies.ID
    UnitID INTEGER,          -- Units.ID
    ExtCode TEXT
);

CREATE TABLE Goods (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    ParentID INTEGER,
    IsCategory INTEGER DEFAULT 0,
    IsWeight INTEGER DEFAULT 0,
    BaseUnitID INTEGER,      -- Units.ID
    RestTotal INTEGER,
    ExtCode TEXT
);

CREATE TABLE CompanyPrefix (
    ID INTEGER PRIMARY KEY,
    Prefix TEXT
);

-- Password: lowercase hex MD5
CREATE TABLE Users (
    ID INTEGER PRIMARY KEY,
    FIO TEXT,
    Login TEXT,
    Password TEXT
);

CREATE TABLE Contractors (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    ParentID INTEGER,
    IsCategory INTEGER DEFAULT 0,
    ExtCode TEXT
);

CREATE TABLE Warehouses (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    ParentID INTEGER,
    IsCategory INTEGER DEFAULT 0,
    ExtCode TEXT
);

CREATE TABLE Units (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    ExtCode TEXT
);

CREATE TABLE Currencies (
    ID INTEGER PRIMARY KEY,
    "Desc" TEXT,
    Ratio REAL DEFAULT 1
);

-- Задания. insertTestTasks: INSERT INTO Tasks VALUES (...) with 12 values, ID = max(id)+1
CREATE TABLE Tasks (
    ID INTEGER PRIMARY KEY,
    TypeID INTEGER,          -- DocTypes.ID
    TaskStateID INTEGER,
    ContractorID INTEGER,    -- Contractors.ID
    SourceLocID INTEGER,     -- Warehouses.ID
    DestLocID INTEGER,       -- Warehouses.ID
    Summa REAL,
    CurrID INTEGER,          -- Currencies.ID
    Comment TEXT,
    Timestamp INTEGER,       -- ticks
    ExtCode TEXT,
    IsReady INTEGER DEFAULT 0
);

CREATE TABLE TaskData (
    ID INTEGER PRIMARY KEY,
    TaskID INTEGER,          -- Tasks.ID
    GUID INTEGER,            -- GoodsUnits.ID
    Count INTEGER,
    Price REAL,
    Summa REAL
);

CREATE TABLE _SystemConfig (
    ID TEXT PRIMARY KEY,
    Value TEXT
);

INSERT INTO DocTypes (ID, "Desc", HasContractor, HasDestignation) VALUES
    (1, 'Приход', 1, 0),
    (2, 'Расход', 1, 0),
    (3, 'Инвентаризация', 0, 0),
    (4, 'Перемещение', 0, 1),
    (5, 'Возврат', 1, 0);

-- DbAdapter.saveTerminalCode only updates this row
INSERT INTO _SystemConfig (ID, Value) VALUES ('TerminalCode', '');
